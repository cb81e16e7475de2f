package repository;

/** Where stored items come from. */
public interface Repository {
}
