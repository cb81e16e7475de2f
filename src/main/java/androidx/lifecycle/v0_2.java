package androidx.lifecycle;

/** A MutableLiveData whose j(observer) is observeForever. */
public class v0_2<T> extends MutableLiveData<T> {
    public void j(Observer<? super T> observer) {
        observeForever(observer);
    }
}
