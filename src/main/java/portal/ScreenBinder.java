package portal;

public class ScreenBinder {

    protected AppSettings screen;
    protected PlayerHolder view;
    protected ComponentBinding controller;


    public ScreenBinder(AppSettings screen, PlayerHolder view, ComponentBinding controller) {
        this.screen = screen;
        this.view = view;
        this.controller = controller;
    }


    /**
     * The view is attached before the controller.
     */
    public void bind() {
        attachView();
        attachController();
    }


    protected void attachView() {
        screen.setPlayerHolder(view);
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
