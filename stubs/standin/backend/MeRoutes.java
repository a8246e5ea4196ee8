package standin.backend;

/** Routes of part P04: Me tab, personal records, team settings, invitations and join approvals. */
class MeRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
