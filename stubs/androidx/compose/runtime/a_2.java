// Stand-in for an obfuscated key/value type of an outside library (the compose runtime's, by its package), which no
// registry here serves; GenericDispatcher's type-10 constructor takes it and keeps nothing of it (type only).
package androidx.compose.runtime;

public final class a_2 {
}
