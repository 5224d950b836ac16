// Stand-in for in-app messaging's data collection: holds its preferences.
package m7;

public class r_2 {
    public final s_2 a = new s_2();
}
