package standin.backend;

/** Routes of part P05: attendance rules, clock-in, appeals and outside sign-in. */
class AttendanceRoutes extends Routes {

    @Override
    public void register(StandInServer s) {
    }
}
