package portal;

public class ScreenBinder {

    protected AppSettings screen;
    protected ComponentBinding controller;


    /**
     * The binder has no view part: the video-player holder (PlayerHolder) is outside this program.
     */
    public ScreenBinder(AppSettings screen, ComponentBinding controller) {
        this.screen = screen;
        this.controller = controller;
    }


    public void bind() {
        attachController();
    }


    protected void attachController() {
        // Each call makes a new holder. The controller and holder are both attached before they
        // are registered together.
        ScreenHolder holder = new ScreenHolder();
        controller.attach(screen);
        holder.attach(screen);
        screen.register(controller, holder);
    }
}
