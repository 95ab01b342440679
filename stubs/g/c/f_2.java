// Stand-in for an RxJava-style action (g.c.f_2): the work that g.c.q.b_2 runs off the main thread.
package g.c;

public interface f_2<T> {
    void run() throws Exception;
}
