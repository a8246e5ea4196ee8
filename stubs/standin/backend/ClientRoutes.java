package standin.backend;

/** Routes of part P08: clients, visits, reminders and client labels. */
class ClientRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
