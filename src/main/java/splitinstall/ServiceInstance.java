package splitinstall;

/** A service that {@link ServiceLocator} holds. */
public interface ServiceInstance {
}
