/*
 * Thrown by a_2's methods; adds no members to its superclass b.
 */
package org.andengine.a.a;

import org.andengine.f.e.b;

public class a extends b {
}
