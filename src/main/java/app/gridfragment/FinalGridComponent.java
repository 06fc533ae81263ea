package app.gridfragment;

/**
 * Injection point of FinalGridFragment on the generated fragment component; FinalGridHiltBase
 * calls it once on attach.
 */
public interface FinalGridComponent {
    void injectFinalGridFragment();
}
