// Stand-in for a Toaster toast style (b.k.a.n.a_2): a style marker that MoneyDialog sets on close.
package b.k.a.n;

public class a_2 {
}
