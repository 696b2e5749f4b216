/*
 * Stand-in for Compose's OffsetMapping under an invented name: maps a text offset of the field's
 * value to the offset in the shown (transformed) text and back. IDENTITY leaves offsets as they are.
 */
package app.background;

public interface Renderer {
    /** originalToTransformed */
    int mapOffset(int offset);

    /** transformedToOriginal */
    int toOriginal(int offset);

    Renderer IDENTITY = new Renderer() {
        @Override
        public int mapOffset(int offset) {
            return offset;
        }

        @Override
        public int toOriginal(int offset) {
            return offset;
        }
    };
}
