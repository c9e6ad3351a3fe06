/*
 * JsonModel subclass whose four public string fields each carry a snake_case AutoSensorsField
 * name.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;

public class PopEventProperties extends JsonModel {
    @AutoSensorsField("action")
    public String action;
    @AutoSensorsField("pop_id")
    public String popId;
    @AutoSensorsField("pop_title")
    public String popTitle;
    @AutoSensorsField("pop_button_element")
    public String popButtonElement;
}
