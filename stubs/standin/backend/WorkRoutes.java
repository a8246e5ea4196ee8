package standin.backend;

/** Routes of part P07: work reports, plans, issued work, to-dos, notepad and work orders. */
class WorkRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
