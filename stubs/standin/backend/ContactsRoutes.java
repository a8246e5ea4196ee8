package standin.backend;

/** Routes of part P03: contacts, chat, organisation structure and members. */
class ContactsRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
