// Stand-in for a Facebook SDK app-events internal object that app.ui3.DispatchRunnable (case 3) names
// under its shortened name la.l_2: an object (instance a) with a task type a_2 whose a() the
// runnable runs.
package la;

/** App-events object whose tasks the runnable runs. */
public final class l_2 {
    /** The single instance. */
    public static final l_2 a = new l_2();

    private l_2() {
    }

    /** A task run by calling a(). */
    public interface a_2 {
        void a();
    }
}
