/*
 * Declares no members and is package-private, so only seq code can name it.
 */
package seq;

class SequenceBase {
}
