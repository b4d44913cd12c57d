/*
 * Copies a map of String keys into its own HashMap, accepting only null, String, the boxed
 * Boolean, Byte, Integer, Long, Float and Double, and arrays of these. Primitive arrays of those
 * six types are converted into boxed arrays; any other value type is rejected with an exception.
 */
package ads;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class TypedMap {
	public static TypedMap instance;

	/**
	 * Created empty by the no-argument constructor; copyFrom needs it non-null.
	 */
	public HashMap values;

	public TypedMap() {
		this.values = new HashMap();
	}

	/**
	 * Each entry overwrites any existing key. Entries put before a rejected value stay, and
	 * HashMap iteration order decides which ones those are. A key that is not a String fails its
	 * cast.
	 */
	public void copyFrom(HashMap another) {
		Set entries = another.entrySet();

		for (Iterator i = entries.iterator(); i.hasNext(); ) {
			Map.Entry pair = (Map.Entry) i.next();
			String k = (String) pair.getKey();
			Object v = pair.getValue();

			if (v == null) {
				this.values.put(k, null);
				continue;
			}

			Class clazz = v.getClass();
			// Matches the exact class, and stores the same object without copying it.
			if (clazz == Boolean.class || clazz == Byte.class || clazz == Integer.class || clazz == Long.class || clazz == Float.class || clazz == Double.class || clazz == String.class || clazz == Boolean[].class || clazz == Byte[].class || clazz == Integer[].class || clazz == Long[].class || clazz == Float[].class || clazz == Double[].class || clazz == String[].class) {
				this.values.put(k, v);
			} else if (clazz == boolean[].class) {
				// Boxes element by element; for example, boolean[]{true,false} becomes
				// Boolean[]{TRUE,FALSE}.
				boolean[] a = (boolean[]) v;
				Boolean[] b = new Boolean[a.length];

				for (int i2 = 0; i2 < a.length; i2++)
					b[i2] = a[i2];

				this.values.put(k, b);
			} else if (clazz == byte[].class) {
				byte[] a2 = (byte[]) v;
				Byte[] b2 = new Byte[a2.length];

				for (int i2 = 0; i2 < a2.length; i2++)
					b2[i2] = a2[i2];

				this.values.put(k, b2);
			} else if (clazz == int[].class) {
				int[] a3 = (int[]) v;
				Integer[] b3 = new Integer[a3.length];

				for (int i2 = 0; i2 < a3.length; i2++)
					b3[i2] = a3[i2];

				this.values.put(k, b3);
			} else if (clazz == long[].class) {
				long[] a4 = (long[]) v;
				Long[] b4 = new Long[a4.length];

				for (int i2 = 0; i2 < a4.length; i2++)
					b4[i2] = a4[i2];

				this.values.put(k, b4);
			} else if (clazz == float[].class) {
				float[] a5 = (float[]) v;
				Float[] b5 = new Float[a5.length];

				for (int i2 = 0; i2 < a5.length; i2++)
					b5[i2] = a5[i2];

				this.values.put(k, b5);
			} else if (clazz == double[].class) {
				double[] a6 = (double[]) v;
				Double[] b6 = new Double[a6.length];

				for (int i2 = 0; i2 < a6.length; i2++)
					b6[i2] = a6[i2];

				this.values.put(k, b6);
			} else {
				// Any other type, such as Short or a List, aborts the copy here.
				throw new IllegalArgumentException("Key " + k + " has invalid type " + clazz);
			}
		}
	}

	// Leaves values unset.
	public TypedMap(int i) {
	}
}
