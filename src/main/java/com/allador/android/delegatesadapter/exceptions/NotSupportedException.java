/*
 * Checked exception type that adds no members or behavior of its own.
 */
package com.allador.android.delegatesadapter.exceptions;

public class NotSupportedException extends Exception {
}
