// Stand-in for a Toaster toast style (b.k.a.n.d): a style marker that MoneyDialog sets while open.
package b.k.a.n;

public class d {
}
