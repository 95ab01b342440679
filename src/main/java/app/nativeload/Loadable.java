package app.nativeload;

/**
 * Anything that must be loaded before use; failure throws b.g.b.l.a_2.
 */
public interface Loadable {
    void load() throws b.g.b.l.a_2;
}
