package unnamed;

public class PredicateFilter extends BaseFilter {

  public interface Predicate {
    boolean test(final BaseTask task);
  }

  private final Predicate predicate;

  public PredicateFilter(final Predicate predicate) {
    this.predicate = predicate;
  }

  @Override
  public boolean matches(final BaseTask task) {
    return null != predicate && predicate.test(task);
  }

}
