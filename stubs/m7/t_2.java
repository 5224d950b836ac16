// Stand-in for in-app messaging: keeps its settings; shows no messages.
package m7;

public class t_2 {
    public final r_2 a = new r_2();
    public boolean d;
}
