package unnamed;

/**
 * Kind of resume position: a resume token, a read time, or none set.
 */
public enum ResumeType {
  RESUME_TOKEN,
  READ_TIME,
  /**
   * Neither a resume token nor a read time has been chosen.
   */
  RESUMETYPE_NOT_SET
}
