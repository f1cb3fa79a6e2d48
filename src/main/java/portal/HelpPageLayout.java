/*
 * Fixed table of two-element int arrays, one per named point of a help page, each returned by a
 * lettered accessor. The accessors run from A to O in the same order as the constants are
 * declared. The five list points share a first value of 140 and step the second by 80: 378, 458,
 * 538, 618 and 698.
 */
package portal;

public class HelpPageLayout extends PositionLayoutBase {

    private static final int START_POINT[] = {
        135, 295
    };
    private static final int TITLE_POINT[] = {
        1661, 578
    };
    private static final int MENU_POINT[] = {
        585, 408
    };
    private static final int PLAY_POINT[] = {
        1195, 406
    };
    private static final int STOP_POINT[] = {
        614, 428
    };
    private static final int SKIP_POINT[] = {
        1120, 353
    };
    private static final int VOLUME_POINT[] = {
        1111, 355
    };
    private static final int PROGRESS_POINT[] = {
        1111, 802
    };
    private static final int TIME_POINT[] = {
        1469, 293
    };
    private static final int LIST_POINT_TOP[] = {
        140, 378
    };
    private static final int LIST_POINT_MID[] = {
        140, 458
    };
    private static final int LIST_POINT_LOW[] = {
        140, 538
    };
    private static final int LIST_POINT_BOTTOM[] = {
        140, 618
    };
    private static final int LIST_POINT_END[] = {
        140, 698
    };
    private static final int HOME_POINT[] = {
        333, 19
    };

    public HelpPageLayout()
    {
    }

    /**
     * Returns the shared static array itself, not a copy, so writing into it changes the value for
     * every instance and every later caller.
     */
    public int[] getBoundsA()
    {
        return START_POINT;
    }

    public int[] getBoundsB()
    {
        return TITLE_POINT;
    }

    public int[] getBoundsC()
    {
        return MENU_POINT;
    }

    public int[] getBoundsD()
    {
        return PLAY_POINT;
    }

    public int[] getBoundsE()
    {
        return STOP_POINT;
    }

    public int[] getBoundsF()
    {
        return SKIP_POINT;
    }

    public int[] getBoundsG()
    {
        return VOLUME_POINT;
    }

    public int[] getBoundsH()
    {
        return PROGRESS_POINT;
    }

    public int[] getBoundsI()
    {
        return TIME_POINT;
    }

    /**
     * J to N return the five list points in order from top to end.
     */
    public int[] getBoundsJ()
    {
        return LIST_POINT_TOP;
    }

    public int[] getBoundsK()
    {
        return LIST_POINT_MID;
    }

    public int[] getBoundsL()
    {
        return LIST_POINT_LOW;
    }

    public int[] getBoundsM()
    {
        return LIST_POINT_BOTTOM;
    }

    public int[] getBoundsN()
    {
        return LIST_POINT_END;
    }

    /**
     * O returns HOME_POINT, the last constant.
     */
    public int[] getBoundsO()
    {
        return HOME_POINT;
    }
}
