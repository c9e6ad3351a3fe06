/*
 * Each item answers its own validity; a group checks items through it.
 */
package unnamed;

/** An ad of an AdGroup: the group has a valid ad while one of its items is valid. */
public interface AdItem {
    boolean isValid();
}
