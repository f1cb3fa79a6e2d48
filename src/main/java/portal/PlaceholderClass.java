/*
 * Declares an empty package-private class with no fields or methods.
 */
package portal;

class PlaceholderClass {

}
