/* Stand-in for the androidx data binding runtime (not served here): an object that tells its
 * observers which property changed. Nothing in this app observes a binding, so there is no one to
 * tell. */
package androidx.databinding;

public class BaseObservable {

    public void notifyPropertyChanged(int fieldId) {
    }
}
