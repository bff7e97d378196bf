package action;

/**
 * The looks of a shaped view per state: normal (required), selected and disabled (either may be null).
 */
public class ActionParser {

    private final ActionColor normalColor;
    private final ActionColor selectedColor;
    private final ActionColor disabledColor;

    public ActionParser(ActionColor normalColor, ActionColor selectedColor, ActionColor disabledColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.disabledColor = disabledColor;
    }

    public ActionColor getNormalColor() {
        return normalColor;
    }

    public ActionColor getSelectedColor() {
        return selectedColor;
    }

    public ActionColor getDisabledColor() {
        return disabledColor;
    }
}
