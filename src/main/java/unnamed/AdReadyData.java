package unnamed;

/** What an ad hands on when it is ready to show (AdReadyListener). */
public class AdReadyData {
}
