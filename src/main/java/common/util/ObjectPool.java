/*
 * Keeps up to size reusable objects in an array used as a stack. push stores at top + 1 and get
 * takes from top, so the object pushed most recently is handed out first. get and push are
 * synchronized on the pool.
 */
package common.util;

/**
 * 对象池，以栈的方式保存可重用的对象，重用对象而不是新建对象，可减少内存占用。
 */
public class ObjectPool<T> {
	private T[] elements;
	/** 池的容量 */
	private int size;
	/** 当前最新入池的对象元素下标 */
	private int top = -1;

	public ObjectPool(int size) {
		this.size = size;
		elements = (T[]) new Object[size];
	}
	public ObjectPool(){
		this(8);
	}

	/** 从对象池中取得对象 */
	public synchronized T get() {
		T e = null;
		// An empty pool returns null.
		if (top == -1 || top > elements.length) {
			return e;
		}
		e = elements[top];
		// Clearing the slot drops the pool's reference to an object once it has been handed out.
		elements[top] = null;
		top--;
		return e;
	}

	/** 将一个对象存入对象池中 */
	public synchronized boolean push(T e) {
		// With the default size 8, a push succeeds while top is below 7, so eight objects fit and
		// the ninth push returns false.
		if (top == -1 || top < elements.length - 1) {
			top++;
			elements[top] = e;
			return true;
		}
		return false;
	}
	public void clear(){
		for (int i = 0; i < elements.length; i++) {
			elements[i] = null;
		}
		top=-1;
	}
}
