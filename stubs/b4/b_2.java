// Stand-in for the interstitial's load callback under a shrunk name.
package b4;

public abstract class b_2 {

    public abstract void a(a_2 ad);

    public abstract void b(String error);
}
