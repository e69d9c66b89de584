package com.evratix.thinksnsplus.modules.home.mine.friends;

/**
 * What the friend screens' repositories have in common (each screen's Contract.Repository extends
 * it); the calls themselves go to UserInfoRepository.
 */
public interface IBaseFriendsRepository {
}
