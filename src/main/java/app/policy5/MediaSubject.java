package app.policy5;

/** The subject that media belongs to. */
public abstract class MediaSubject {

    /** The subject's user id. */
    public abstract String userId();
}
