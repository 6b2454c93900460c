/*
 * Wraps MutableLiveData with get, set and update; set and update both call setValue, which
 * LiveData accepts only on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData value that its owner reads with get and changes with set or update, on the main
 * thread.
 */
public class MutableState<T> extends MutableLiveData<T> {

	public MutableState() {
		super();
	}

	public MutableState(T value) {
		super(value);
	}

	public T get() {
		return getValue();
	}

	public void set(T value) {
		setValue(value);
	}

	public void update(T value) {
		setValue(value);
	}
}
