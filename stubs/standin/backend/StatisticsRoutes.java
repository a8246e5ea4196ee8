package standin.backend;

/** Routes of part P13: statistics, ledgers and report forms. */
class StatisticsRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
