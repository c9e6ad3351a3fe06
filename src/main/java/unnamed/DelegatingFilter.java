/*
 * Wraps another AbstractFilter, forwarding matches and isReady to it unchanged while always
 * reporting itself as not enabled, whatever the wrapped filter says.
 */
package unnamed;

public class DelegatingFilter extends AbstractFilter {
    private AbstractFilter delegate;

    public DelegatingFilter(AbstractFilter abstractFilter) {
        this.delegate = abstractFilter;
    }

    @Override // unnamed.AbstractFilter
    public boolean matches(AdRequest update) {
        return this.delegate.matches(update);
    }

    @Override // unnamed.AbstractFilter
    public boolean isReady() {
        return this.delegate.isReady();
    }

    @Override // unnamed.AbstractFilter
    public boolean isEnabled() {
        return false;
    }
}
