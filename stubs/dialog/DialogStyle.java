// Stand-in for the consent dialog builder library (a fancy alert dialog builder served only outside Maven Central).
// How the dialog enters the screen.
package dialog;

public enum DialogStyle {
    /** Grows from the centre while fading in. */
    POP
}
