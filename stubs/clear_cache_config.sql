-- PostgreSQL stand-in for the Oracle schema that pellato calls.
CREATE TABLE IF NOT EXISTS cache_config (name varchar(100) PRIMARY KEY, value varchar(4000));

CREATE OR REPLACE FUNCTION clear_cache_config() RETURNS integer AS $$
DECLARE
    cleared integer;
BEGIN
    DELETE FROM cache_config;
    GET DIAGNOSTICS cleared = ROW_COUNT;
    RETURN cleared;
END;
$$ LANGUAGE plpgsql;
