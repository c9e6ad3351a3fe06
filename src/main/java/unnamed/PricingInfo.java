package unnamed;

/** Pricing the SDK config may carry (AdConfig4.getPricing). */
public class PricingInfo {
}
