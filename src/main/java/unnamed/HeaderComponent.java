package unnamed;

/** The scrolling content that a refresh layout moves (RefreshLayoutOperations.getHeaderComponent). */
public interface HeaderComponent {
}
