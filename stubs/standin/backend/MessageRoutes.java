package standin.backend;

/** Routes of part P02: message tab, announcements and notices, global search. */
class MessageRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
