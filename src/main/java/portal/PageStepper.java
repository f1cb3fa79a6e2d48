/*
 * Slides one view horizontally over a fixed number of steps counted by StepCounter. onReset places
 * the view at (startX, startY), each onTick shifts it left by columnCount per step along the start
 * row, and onStep places it at (stepX, stepY). viewType picks which of three views moves; the
 * constructor sets 2, the BufferedText it is given.
 */
package portal;

public class PageStepper extends StepCounter
{

    protected TextLine primaryView;
    protected BufferedText secondaryView;
    protected Drawable tertiaryView;
    protected int viewType;
    protected int stepX;
    protected int stepY;
    protected int startX;
    protected int startY;
    protected int columnCount;
    protected int rowCount;
    int frameInterval;

    public PageStepper(PortalController host, BufferedText modView, int startX, int startY, int stepX, int stepY, int totalSteps)
    {
        super(host, totalSteps);
        frameInterval = 1;
        secondaryView = modView;
        this.stepX = stepX;
        this.stepY = stepY;
        this.startX = startX;
        this.startY = startY;
        // auxSteps keeps the divisor nonzero when totalSteps is 1. For example, startX 100, stepX
        // 40 and totalSteps 7 give auxSteps 6 and columnCount 60 / 6 + 1 = 11, so tick 6 lands at
        // x = 100 - 66 = 34.
        int auxSteps = totalSteps != 1 ? totalSteps - 1 : 1;
        columnCount = (startX - stepX) / auxSteps + 1;
        rowCount = (startY - stepY) / auxSteps + 1;
        viewType = 2;
    }

    public void onReset()
    {
        switch(viewType)
        {
        case 0:
            if(primaryView != null)
            {
                primaryView.setEnabled(true);
                primaryView.setRange(startX, startY);
            }
            break;

        case 1:
            if(tertiaryView != null)
            {
                tertiaryView.setEnabled(true);
                tertiaryView.setRange(startX, startY);
            }
            break;

        case 2:
            if(secondaryView != null)
            {
                secondaryView.setEnabled(true);
                secondaryView.setRange(startX, startY);
            }
            break;
        }
    }

    public void onStep()
    {
        switch(viewType)
        {
        case 0:
            if(tertiaryView != null)
            {
                tertiaryView.setRange(stepX, stepY);
            }
            break;

        case 1:
            if(tertiaryView != null)
            {
                tertiaryView.setRange(stepX, stepY);
            }
            break;

        case 2:
            if(secondaryView != null)
            {
                secondaryView.setRange(stepX, stepY);
            }
            break;
        }
    }

    public void onTick(int stepIndex)
    {
        // With frameInterval 1 every tick moves the view; a larger value skips ticks that are not
        // multiples of it.
        if(stepIndex % frameInterval != 0)
            return;
        int x = startX - columnCount * stepIndex;
        switch(viewType)
        {
        case 0:
            if(primaryView != null)
            {
                primaryView.setRange(x, startY);
            }
            break;

        case 1:
            if(tertiaryView != null)
            {
                tertiaryView.setRange(x, startY);
            }
            break;

        case 2:
            if(secondaryView != null)
            {
                secondaryView.setRange(x, startY);
            }
            break;
        }
    }
}
