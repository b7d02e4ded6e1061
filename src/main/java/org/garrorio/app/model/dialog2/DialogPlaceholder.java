/*
 * An empty package-private class with no fields or methods.
 */
package org.garrorio.app.model.dialog2;


class DialogPlaceholder {
}
