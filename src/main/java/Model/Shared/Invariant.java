package Model.Shared;

/**
 * The invariant of a location.
 */
public class Invariant {
}
