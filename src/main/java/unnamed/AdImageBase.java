package unnamed;

/** The base of an ad's image items (AdImageData.ImageItem). */
public class AdImageBase {
}
