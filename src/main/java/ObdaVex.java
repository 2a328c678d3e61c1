/**
 * Holds no members; the JavaPlugin subclass is me.edu.obdavex.ObdaVex.
 */
public class ObdaVex {
}
