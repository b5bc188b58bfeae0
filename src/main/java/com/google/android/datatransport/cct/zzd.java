package com.google.android.datatransport.cct;

public final class zzd {
	// Interleaves the characters of both strings; the first may be at most one character longer.
	static String zza(String a, String b) {
		int lengthDiff = a.length() - b.length();
		// Throws when b is longer than a, or a is longer by more than one. For example, "ace" and
		// "bd" give "abcde".
		if (lengthDiff < 0 || lengthDiff > 1) {
			throw new IllegalArgumentException("Invalid input received");
		} else {
			StringBuilder builder = new StringBuilder(a.length() + b.length());

			for(int i = 0; i < a.length(); ++i) {
				builder.append(a.charAt(i));
				if (b.length() > i) {
					builder.append(b.charAt(i));
				}
			}

			return builder.toString();
		}
	}
}
