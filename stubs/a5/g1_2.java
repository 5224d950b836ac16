// Stand-in for the analytics measurement client under a shrunk name: carries out each task at once.
package a5;

public class g1_2 {

    public void b(a1_2 task) {
        task.run();
    }
}
