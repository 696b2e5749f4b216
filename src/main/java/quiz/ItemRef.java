/*
 * Where a local level package draws its questions from: a Course, a PresetScope, a
 * CollectionScope or NoRef.
 */
package quiz;

public interface ItemRef {
}
