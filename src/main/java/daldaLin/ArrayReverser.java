package daldaLin;

/** Class is designed to take an object array (which can be objects of any class or primitives (if they are placed in their respective class designation before being placed in the array) and reverse the order of the array elements. It can also take 
 *  character strings as elements, so it's a general purpose array reverser! A boolean condition can be input to the value reverse function to condition the function on an external
 *  circumstance.
 * 
 * 
 */
public class ArrayReverser {
	
	private Object[] array;
	
	public ArrayReverser() {
		array = new Object[0];
	}
	
	public ArrayReverser(int Length) {
		array = new Object[Length];
	}
	
	public ArrayReverser(Object[] Array) {
		array = Array;
	}
	
	public Object[] ReverseArray(Object[] Array) {
		// The caller's array itself is stored and reversed in place, so the returned array is that
		// same object. A null array throws at Array.length.
		array = Array;
		// Reversed in place by swapping mirrored elements
		for (int i = 0; i < Array.length / 2; i++) {
			// For length 5, i runs 0 and 1, swapping 0↔4 and 1↔3 and leaving index 2 alone.
			// Lengths 0 and 1 swap nothing.
			Object temp = array[i];
			array[i] = array[Array.length - 1 - i];
			array[Array.length - 1 - i] = temp;
		}
		return array;
	}
	
	public Object[] ReverseArray(Object[] Array, boolean TrueToReverseArray) {
		// When false, the argument comes back untouched and the stored array is not replaced.
		if (TrueToReverseArray == false) {
			return Array;
		}
		array = Array;
		// Reversed in place by swapping mirrored elements
		for (int i = 0; i < Array.length / 2; i++) {
			Object temp = array[i];
			array[i] = array[Array.length - 1 - i];
			array[Array.length - 1 - i] = temp;
		}
		return array;
	}
	
	public int Length() {
		return array.length;
	}
	
	public void set(Object[] Array) {
		array = Array;
	}
	
	public Object[] get() {
		return array;
	}
}
