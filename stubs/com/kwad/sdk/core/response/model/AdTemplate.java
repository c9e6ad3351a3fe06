// Stand-in for the closed Kuaishou (kwad) ad SDK: the template an ad object carries (read by reflection).
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
